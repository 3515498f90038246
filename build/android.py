#!/usr/bin/env python3
"""Puts the AAR dependencies' classes where javac and surefire find them, and links the app's
resources with theirs into target/resources.ap_ and R.java, with Debian's aapt2.
Usage: android.py TARGET_DIR LINK_JAR"""
import glob, io, os, re, shutil, subprocess, sys, zipfile

target, link_jar = sys.argv[1], sys.argv[2]
work = os.path.join(target, "aar", "res")
shutil.rmtree(work, ignore_errors=True)
os.makedirs(os.path.join(target, "tmp"), exist_ok=True)


def unpack(aar, classes):
    """Extracts the AAR's jars into classes and its res/ into work; returns (res dir, package)."""
    name = os.path.basename(aar)[:-4]
    res = os.path.join(work, name)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                zipfile.ZipFile(io.BytesIO(z.read(entry))).extractall(classes)
            elif entry.startswith("res/") and not entry.endswith("/"):
                z.extract(entry, res)
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        has_r = "R.txt" in z.namelist() and z.read("R.txt").strip()
    return os.path.join(res, "res"), package if has_r else None


def inline_macros(res):
    """Debian's aapt2 knows no <macro>: each @macro/x becomes its value."""
    macros = {}
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def compile_res(res, name):
    flat = os.path.join(work, name + ".flata")
    subprocess.run(["aapt2", "compile", "--no-crunch", "--dir", res, "-o", flat], check=True)
    return flat


for aar in sorted(glob.glob(os.path.join(target, "aar", "test", "*.aar"))):
    unpack(aar, os.path.join(target, "test-classes"))

libraries, material, packages = [], [], []
for aar in sorted(glob.glob(os.path.join(target, "aar", "main", "*.aar"))):
    res, package = unpack(aar, os.path.join(target, "classes"))
    if package:
        packages.append(package)
    if os.path.isdir(res):
        name = os.path.basename(aar)[:-4]
        if name.startswith("material-"):
            inline_macros(res)
            material.append(compile_res(res, name))
        else:
            libraries.append(compile_res(res, name))

app = compile_res("src/main/res", "app")
r_dir = os.path.join(target, "generated-sources", "r")
command = ["aapt2", "link", "-I", link_jar, "--manifest", "src/main/AndroidManifest.xml",
           "--auto-add-overlay", "--java", r_dir, "--extra-packages", ":".join(packages),
           "-o", os.path.join(target, "resources.ap_")]
for flat in libraries + material + [app]:
    command += ["-R", flat]
subprocess.run(command, check=True)
